package at.bravalia.remotemouse.collections;

import kotlin.Metadata;

@Metadata(
      mv = {1, 1, 9},
      bv = {1, 0, 2},
      k = 4,
      xi = 1,
      d1 = {
          "kotlin/collections/CollectionsKt__CollectionsKt",
          "kotlin/collections/CollectionsKt__IterablesKt",
          "kotlin/collections/CollectionsKt__IteratorsKt",
          "kotlin/collections/CollectionsKt__MutableCollectionsKt",
          "kotlin/collections/CollectionsKt__ReversedViewsKt",
          "kotlin/collections/CollectionsKt___CollectionsKt"
      }
)
public final class CollectionsKt {

}
