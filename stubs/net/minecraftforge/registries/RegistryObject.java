// Stand-in for Forge's RegistryObject: a name that resolves to its value once registered.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.NoSuchElementException;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation name, ForgeRegistry<? super T> registry) {
        this.name = name;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object value = registry.getValue(name);
        // Forge's RegistryObject throws NullPointerException with this message; this throws
        // NoSuchElementException.
        if (value == null) throw new NoSuchElementException("Registry Object not present: " + name);
        return (T) value;
    }

    public boolean isPresent() {
        return registry.containsKey(name);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (isPresent()) consumer.accept(get());
    }

    public ResourceLocation getId() {
        return name;
    }
}
