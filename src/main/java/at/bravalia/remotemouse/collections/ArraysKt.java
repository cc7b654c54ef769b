package at.bravalia.remotemouse.collections;

import kotlin.Metadata;

@Metadata(
      mv = {1, 1, 9},
      bv = {1, 0, 2},
      k = 4,
      xi = 1,
      d1 = {
          "kotlin/collections/ArraysKt__ArraysJVMKt",
          "kotlin/collections/ArraysKt__ArraysKt",
          "kotlin/collections/ArraysKt___ArraysKt"
      }
)
public final class ArraysKt {

}
