// Stand-in for DFU's Type: a data-fixer type descriptor; data fixing is not rebuilt.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
