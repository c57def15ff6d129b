// Stand-in for DFU's Applicative: combines several F-values with a function.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1> {
    // applies function to the values of args, in order
    <R> App<F, R> apN(List<App<F, ?>> args, Function<Object[], R> function);
}
