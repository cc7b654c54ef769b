package at.bravalia.remotemouse.collections;

import kotlin.Metadata;

/**
 * Facade class whose members all come from the parent class chain named in the metadata.
 */
@Metadata(
  mv = {1, 1, 9},
  bv = {1, 0, 2},
  k = 4,
  xi = 1,
  d1 = {"kotlin/collections/SetsKt__SetsKt", "kotlin/collections/SetsKt___SetsKt"}
)
public final class SetsKt {
}
