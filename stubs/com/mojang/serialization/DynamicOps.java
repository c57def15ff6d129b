// Stand-in for DFU's DynamicOps: names a data format; JSON (JsonOps) is the only one here.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
