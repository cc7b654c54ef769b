/*
 * Groups attribute id arrays for font-family styling with named index constants that select
 * positions in them. Each FontFamilyFont_ constant (0 to 2) indexes the three-entry FontFamilyFont
 * array, and each FontFamily_ constant (0 to 5) indexes the six-entry FontFamily array.
 */
package at.bravalia.remotemouse.styleable;

public final class ResourceIds {

    public static final class Styleable {

        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        /**
         * Entries are positional: FontFamilyFont_fontStyle, which is 1, selects the second value.
         */
        public static final int[] FontFamilyFont = new int[] {
                2130903193,
                2130903201,
                2130903202
        };

        /**
         * FontFamily_fontProviderFetchTimeout, which is 3, selects the fourth value, so the order
         * must stay in step with the constants.
         */
        public static final int[] FontFamily = new int[] {
                2130903195,
                2130903196,
                2130903197,
                2130903198,
                2130903199,
                2130903200
        };
    }
}
