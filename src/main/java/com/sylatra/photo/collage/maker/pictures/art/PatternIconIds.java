/*
 * Holds three constant tables, A to C, of ten int values each, shared across the package as public
 * static fields; the entries are kept in the exact order listed.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public class PatternIconIds {
    public static final int[] patternGroupC = {
            2130838711, 2130838713, 2130838714, 2130838715,
            2130838716, 2130838717, 2130838718, 2130838719,
            2130838720, 2130838712
    };

    public static final int[] patternGroupB = {
            2130838280, 2130838282, 2130838283, 2130838284,
            2130838285, 2130838286, 2130838287, 2130838288,
            2130838289, 2130838281
    };

    public static final int[] patternGroupA = {
            2130838064, 2130838066, 2130838067, 2130838068,
            2130838069, 2130838070, 2130838071, 2130838072,
            2130838073, 2130838065
    };
}
