/*
 * Holds fifteen three-region collage layouts, each keyed by a thumbnail drawable id, plus a list
 * of texture drawables. For each layout, templatePaths stores three closed polygons in a 0–600
 * coordinate square and templatePoints stores one point per region. The two getters turn a
 * thumbnail id from collageThumbIds into the index of the matching layout. The static block fills
 * the thumbnail and path tables once, when the class is initialized, while the instance
 * initializer rebuilds the point table for every new object, so paths can be read statically but
 * points need an instance.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public class CollageFrames2 {
    /**
     * Its order defines the layout index: collagenew3_k sits at index k-1, the same index both
     * getters use, so reordering it without the switches breaks the pairing. The reference is
     * final, but the elements can still be written.
     */
    public static final int[] collageThumbIds;
    /**
     * Indexed [layout][region][x or y], giving 15 layouts × 3 points × 2 coordinates. It is an
     * instance field assigned in an initializer block, so each CollageFrames2 object holds its own
     * table, and changing one object's points leaves other objects untouched.
     */
    public final float[][][] templatePoints;
    /**
     * Indexed [layout][region][vertex][x or y]. Every coordinate in the filled layouts lies
     * between 0 and 600, the same range used by templatePoints.
     */
    public static final float[][][][] templatePaths;
    /**
     * Holds 86 entries. Index 0 is the palette, and texturemaruti01 through texturemaruti85 fill
     * indices 1 to 85, so texture N sits at index N (texturemaruti42 at index 42). The field is
     * not final, so any code can swap in a different array.
     */
    public static int[] textureIds = {
            R.drawable.palette, // this one is at 1st position
            R.drawable.texturemaruti01, R.drawable.texturemaruti02, R.drawable.texturemaruti03,
            R.drawable.texturemaruti04, R.drawable.texturemaruti05, R.drawable.texturemaruti06,
            R.drawable.texturemaruti07, R.drawable.texturemaruti08, R.drawable.texturemaruti09,
            R.drawable.texturemaruti10, R.drawable.texturemaruti11, R.drawable.texturemaruti12,
            R.drawable.texturemaruti13, R.drawable.texturemaruti14, R.drawable.texturemaruti15,
            R.drawable.texturemaruti16, R.drawable.texturemaruti17, R.drawable.texturemaruti18,
            R.drawable.texturemaruti19, R.drawable.texturemaruti20, R.drawable.texturemaruti21,
            R.drawable.texturemaruti22, R.drawable.texturemaruti23, R.drawable.texturemaruti24,
            R.drawable.texturemaruti25, R.drawable.texturemaruti26, R.drawable.texturemaruti27,
            R.drawable.texturemaruti28, R.drawable.texturemaruti29, R.drawable.texturemaruti30,
            R.drawable.texturemaruti31, R.drawable.texturemaruti32, R.drawable.texturemaruti33,
            R.drawable.texturemaruti34, R.drawable.texturemaruti35, R.drawable.texturemaruti36,
            R.drawable.texturemaruti37, R.drawable.texturemaruti38, R.drawable.texturemaruti39,
            R.drawable.texturemaruti40, R.drawable.texturemaruti41, R.drawable.texturemaruti42,
            R.drawable.texturemaruti43, R.drawable.texturemaruti44, R.drawable.texturemaruti45,
            R.drawable.texturemaruti46, R.drawable.texturemaruti47, R.drawable.texturemaruti48,
            R.drawable.texturemaruti49, R.drawable.texturemaruti50, R.drawable.texturemaruti51,
            R.drawable.texturemaruti52, R.drawable.texturemaruti53, R.drawable.texturemaruti54,
            R.drawable.texturemaruti55, R.drawable.texturemaruti56, R.drawable.texturemaruti57,
            R.drawable.texturemaruti58, R.drawable.texturemaruti59, R.drawable.texturemaruti60,
            R.drawable.texturemaruti61, R.drawable.texturemaruti62, R.drawable.texturemaruti63,
            R.drawable.texturemaruti64, R.drawable.texturemaruti65, R.drawable.texturemaruti66,
            R.drawable.texturemaruti67, R.drawable.texturemaruti68, R.drawable.texturemaruti69,
            R.drawable.texturemaruti70, R.drawable.texturemaruti71, R.drawable.texturemaruti72,
            R.drawable.texturemaruti73, R.drawable.texturemaruti74, R.drawable.texturemaruti75,
            R.drawable.texturemaruti76, R.drawable.texturemaruti77, R.drawable.texturemaruti78,
            R.drawable.texturemaruti79, R.drawable.texturemaruti80, R.drawable.texturemaruti81,
            R.drawable.texturemaruti82, R.drawable.texturemaruti83, R.drawable.texturemaruti84,
            R.drawable.texturemaruti85,
    };

    /**
     * Static and non-final, so a single value is shared by every instance and caller and can be
     * reassigned from anywhere.
     */
    public static String selectedPath = "";

    static {
        // Holds fifteen ids, one per layout that has data. Its length, not templatePaths.length,
        // matches the number of usable layouts.
        collageThumbIds = new int[]{R.drawable.collagenew3_1, R.drawable.collagenew3_2, R.drawable.collagenew3_3,
                R.drawable.collagenew3_4, R.drawable.collagenew3_5, R.drawable.collagenew3_6,
                R.drawable.collagenew3_7, R.drawable.collagenew3_8, R.drawable.collagenew3_9,
                R.drawable.collagenew3_10, R.drawable.collagenew3_11, R.drawable.collagenew3_12,
                R.drawable.collagenew3_13, R.drawable.collagenew3_14, R.drawable.collagenew3_15};

        // Each polygon repeats its first point at the end, so its outline is closed explicitly. In
        // layout 14 the middle region (300,60),(163,300),(300,540),(438,300),(300,60) is a
        // diamond, and its vertices reappear in the left and right polygons, so the three regions
        // meet along shared edges. The outer array has length 30, and slots 15 to 29 are null.
        // getTemplatePaths only reaches 0 to 14, but code that walks the whole array must skip
        // nulls.
        templatePaths = new float[][][][]{
                {// 1
                        {{4, 253}, {238, 222}, {299, 94}, {360, 222}, {594, 259}, {596, 2}, {2, 3}, {4, 253}},
                        {{103, 242}, {237, 223}, {300, 95}, {362, 222}, {494, 242}, {400, 337}, {422, 477}, {299, 412}, {176, 477}, {198, 339}, {103, 242}},
                        {{0, 255}, {102, 241}, {199, 339}, {176, 476}, {300, 412}, {422, 476},{399, 338}, {496, 243},{600, 259}, {600, 600}, {0, 600}, {0, 255}},
                },{ // 2
                        { {600, 600}, {600, 0}, {0, 0}, {96,97}, {421,165}, {350,236}, {530, 418}, {473, 475}, {600, 600}},
                        {{0,0},{96,97}, {421,165},{350,236},{530, 418},{416, 530},{233,351},{163,420},{91,94},{0,0}},
                        {{416, 530}, {233,351},{163,420},{91,94},{0,0},{0,600},{600,600},{470,477},{416,530}},
                },{ // 3
                        {{429, 600},{429, 456},{171, 456},{171, 0},{0,0},{0,600},{429, 600}},
                        {{428, 456},{170, 459},{173, 140},{428, 141},{428, 456}},
                        {{429, 600},{427, 139},{170, 142},{174, 1},{600,0},{600,600},{429,600}},
                },{ // 4
                        { {6,293},{3, 1},{598, 1},{595, 258},{409, 260},{399, 230},{217, 227},{268, 164},{259, 128},{219, 135},{22, 271},{6,293}},
                        { {3, 295}, {67,230}, {245, 125}, {271,151}, {229, 226}, {396,231}, {415, 263}, {387,293}, {283, 294}, {302, 323}, {274, 363}, {283,407},
                            {240, 427}, {254, 462}, {221,485}, {76,479},{1,414},{3,295}},
                        {{415,263},{387,293},{283,294},{302,323},{274,363},{283,407},{240, 427},{254,462},{221,485},{76,479},{1,414},{1,597},{600,600},
                                {596,259},{415,260} ,{415,263}},
                },{ // 5
                        {{230, 299}, {112,174}, {115,141}, {156, 109}, {186,118}, {301,234}, {423,112},{455,114},{489,152},{484,182},{367,299},{600, 298},{600,0},{0,0},{0,300},{230,299}},
                        {{230, 299}, {112,174}, {115,141}, {156, 109}, {186,118}, {301,234}, {423,112},{455,114},{489,152},{484,182},{367,299},{489,427},{486,456},{445,490},{412,481},{301,367},{171,489},{141,486},{109,446},{118,414},{230,299}},
                        {{367,299},{489,427},{486,456},{445,490},{412,481},{301,367},{171,489},{141, 486},{109,446},{118,414},{230,299},{0,299},{0, 600},{600,600},{600,297},{367, 299}},
                },{ // 6
                        {{300, 495},{238, 479},{189, 437},{163,375},{175,309},{244,190},{301,108},{302,0},{0,0},{0,600},{300,600},{300,495}},
                        {{300, 495},{238, 479},{189, 437},{163,375},{175,309},{244,190},{301,108},{358,199},{426,306},{438,373},{413,438},{358,483},{300,495}},
                        {{301,108},{358,199},{426,306},{438,373},{413,438},{358,483},{300,495},{300,600},{600,600},{600,0},{300,0},{301,108}}
                },{ // 7
                        {{199, 404},{173, 137},{424, 138},{422, 176},{598, 2},{0, 0},{0, 600},{199,404}},
                        {{199, 404},{173, 137},{424, 138},{397, 422},{356, 460},{239,461},{205,429},{199, 404}},
                        {{600,600},{600,0},{422,178},{396,428},{359,461},{231,459},{201,422},{199,400},{0,600},{600,600}},
                }, { // 8
                        {{148, 4}, {215, 133}, {269, 113}, {325, 112}, {377, 128}, {434, 166}, {473, 222}, {490, 290}, {481, 360}, {468,385},{594, 455},{600,0},{148,4}},
                        {{148, 4}, {215, 133}, {269, 113}, {325, 112}, {377, 128}, {434, 166}, {473, 222}, {490, 290}, {481, 360}, {468,385},{594, 455}, {600,600},{454,596},{386,467},{328, 488},{265,487},{203, 462},{147,413},{118, 353},{112,269},{132,214},{0,142},{0,0},{148,4}},
                        {{454, 596}, {386,467},{328,488},{265,487},{203,462},{147,413},{118,353},{112,269},{132,214},{0,142},{0,600},{454,596}}
                }, { // 9
                        { {207,393},{177,351},{166,297},{180,240},{226,188},{226,112},{375,111},{375,192},{392,207},{600,0},{0,0},{0,600},{207,393}},
                        {{207,393},{177,351},{166,297},{180,240},{226,188},{226,112},{375,111}, {375,192},{419,242},{433,296},{422,357},{375,411},{373,488},{226,488},{224, 405},{207, 393}},
                        {{419,242},{433,296},{422,357},{375,411},{373,488},{226,488},{224,405},{207,393},{0,600},{600,600},{600,0},{393,207},{419,242}},
                }, { // 10
                        {{0,600},{0,0},{600,0},{440,154},{376,109},{281,97},{197,126},{135,184},{104,269},{110,352},{130,396},{97,498},{0,600}},
                        {{440,154},{376,109},{281,97},{197,126},{135,184},{104,269},{110,352},{130,396},{97,498},{152,491},{213, 474},{279, 495},{364,487},{445,440},{493, 362},{503, 272},{475,192},{440, 154}},
                        {{600,0},{600,600},{0,600},{97,498},{152,491},{213,474},{279,495},{364, 487},{445, 440},{493,362},{503,272},{475,192},{440,154},{600,0}}
                }, { // 11
                        { {300,600},{0,600},{0,0},{300, 0},{300,139},{222,118},{162,141},{120, 196},{110,283},{137,384},{194,467},{231,483},{277,470},{300,463},{300,600}},
                        { {300,139},{222,118},{162,141},{120, 196},{110,283},{137,384},{194,467},{231,483},{277,470},{300, 463},{345,468},{378,483},{419,471},{475,393},{488,352},{440,310},{426,251},{448,194},{478,170},{445, 134},{381, 115},{300,139}},
                        {{300,600},{345,468},{378,483},{419,471},{475,393},{488,352},{440,310},{426, 251},{448, 194},{478,170},{445,134},{381,115},{300,139},{300,0},{600,0},{600,600},{300, 600}},
                }, { // 12
                        { {137,600},{0,600},{0,0},{300, 0},{300,277},{225,295},{169,342},{142,405},{137,445},{137,600}},
                        {{300,277},{225,295},{169,342},{142,405},{137,445},{137,600},{460,600},{462,422},{439,355},{386,302},{332,282},{300,277}},
                        {{460,600},{462,422},{439,355},{386,302},{332,282},{300,277},{300,0},{600,0},{600,600},{460,600}},
                }, { // 13
                        {{600,600},{600,0},{0,0},{171,174},{199,152},{215,165},{252,132},{272,140},{482,350},{481,367},{426,424},{600,600}},
                        {{171,174},{199,152},{215,165},{252,132},{272,140},{482,350},{481,367},{365,482},{347,479},{132,263},{136,246},{164,215},{152,196},{171,174}},
                        {{600,600},{426,424},{365,482},{347,479},{132,263},{136,246},{164,215},{152,196},{171,174},{0,0},{0,600},{600,600}},
                }, { // 14
                        {{0,0},{300,0},{300,60},{163,300},{300,540},{300,600},{0,600},{0,0}},
                        {{300,60},{163,300},{300,540},{438,300},{300,60}},
                        {{300,600},{300,540},{438,300},{300,60},{300,0},{600,0},{600,600},{300,600}},
                },{ // 15
                        {{409,600},{238,423},{387,387},{0,0}, {0,600}, {409, 600}},
                        {{409,600},{238,423},{387,387},{421,241},{600,414},{600,600},{409, 600}},
                        {{0,0}, {387,387},{421,241},{600,414},{600,600},{600,0},{0,0}},
                },
                // remaining slots are left empty
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null,
        };
    }

    {
        // Gives one point per region, in the same region order and the same 0–600 space as
        // templatePaths. In layout 14, (83,300) falls in the left polygon, (300,300) at the centre
        // of the diamond, and (527,300) in the right polygon. In layout 15, (111,310), (476,476)
        // and (361,117) fall in the left, lower-right and upper-right regions, matching the three
        // path entries in order.
        templatePoints = new float[][][]{
                {{300, 45}, {300, 300}, {300, 526}, }, // 1
                { { 480, 112 }, { 287, 301 }, { 90, 496 }, }, // 2
                {{ 86, 311 }, { 318, 311 }, { 502, 311 },}, // 3
                { { 329, 72 }, { 123, 339 }, { 423, 458 }, }, // 4
                {{ 301, 86 }, {300, 300}, { 300, 522 },},// 5
                {{ 85, 300 }, { 300, 300 }, { 500, 300 },}, // 6
                {{ 87, 300 }, {300, 300}, { 500, 300 },},// 7
                { {512,87},{300, 300},{89, 512}, }, // 8
                { {79,300},{300, 300},{500, 300}, }, // 9
                { {97,100},{300, 300},{507, 509}, }, // 10
                { {58,300},{300, 300},{533, 300}, }, // 11
                {  {126,160},{300, 456},{471, 160}, }, // 12
                {  {484,115},{300, 300},{113, 472}, }, // 13
                {{ 83, 300 }, { 300, 300 }, { 527, 300 },}, // 14
                { {111,310},{476, 476},{361, 117}, }, // 15
        };
    }


    /**
     * Maps collagenew3_k to index k-1 through the switch. It returns the stored inner array
     * itself, not a copy, so writes by the caller change this object's table for later calls.
     */
    public final float[][] getTemplatePoints(int imageId) {
        float[][] ret = null;
        // Case labels must be compile-time constants, so this switch relies on the R.drawable
        // fields being constant ints.
        switch (imageId) {
            // For example, collagenew3_1 maps to index 0, whose first point (300,45) lies above
            // the peak at (299,94) and so inside layout 1's top region.
            case R.drawable.collagenew3_1:
                ret = templatePoints[0];
                break;
            case R.drawable.collagenew3_2:
                ret = templatePoints[1];
                break;
            case R.drawable.collagenew3_3:
                ret = templatePoints[2];
                break;
            case R.drawable.collagenew3_4:
                ret = templatePoints[3];
                break;
            case R.drawable.collagenew3_5:
                ret = templatePoints[4];
                break;
            case R.drawable.collagenew3_6:
                ret = templatePoints[5];
                break;
            case R.drawable.collagenew3_7:
                ret = templatePoints[6];
                break;
            case R.drawable.collagenew3_8:
                ret = templatePoints[7];
                break;
            case R.drawable.collagenew3_9:
                ret = templatePoints[8];
                break;
            case R.drawable.collagenew3_10:
                ret = templatePoints[9];
                break;
            case R.drawable.collagenew3_11:
                ret = templatePoints[10];
                break;
            case R.drawable.collagenew3_12:
                ret = templatePoints[11];
                break;
            case R.drawable.collagenew3_13:
                ret = templatePoints[12];
                break;
            case R.drawable.collagenew3_14:
                ret = templatePoints[13];
                break;
            // This is the last case. A sixteenth layout would need a case here, a row in the
            // instance initializer, a matching case in getTemplatePaths and an id in
            // collageThumbIds.
            case R.drawable.collagenew3_15:
                ret = templatePoints[14];
                break;
        }
        // There is no default branch, so any id not listed above, such as a texture id, leaves ret
        // null, and callers must handle that.
        return ret;
    }

    /**
     * Works as the static counterpart of getTemplatePoints and reads the table filled by the
     * static block. That block runs during class initialization, before this method can execute,
     * so the table is already built. The returned [region][vertex][coordinate] array is shared by
     * every caller, so modifying it changes that layout for the whole process.
     */
    public static float[][][] getTemplatePaths(int imageId) {
        float[][][] ret = null;
        switch (imageId) {
            // For example, collagenew3_2 maps to index 1, layout 2, which splits the square into
            // three regions along diagonal bands.
            case R.drawable.collagenew3_1:
                ret = templatePaths[0];
                break;
            case R.drawable.collagenew3_2:
                ret = templatePaths[1];
                break;
            case R.drawable.collagenew3_3:
                ret = templatePaths[2];
                break;
            case R.drawable.collagenew3_4:
                ret = templatePaths[3];
                break;
            case R.drawable.collagenew3_5:
                ret = templatePaths[4];
                break;
            case R.drawable.collagenew3_6:
                ret = templatePaths[5];
                break;
            case R.drawable.collagenew3_7:
                ret = templatePaths[6];
                break;
            case R.drawable.collagenew3_8:
                ret = templatePaths[7];
                break;
            case R.drawable.collagenew3_9:
                ret = templatePaths[8];
                break;
            case R.drawable.collagenew3_10:
                ret = templatePaths[9];
                break;
            case R.drawable.collagenew3_11:
                ret = templatePaths[10];
                break;
            case R.drawable.collagenew3_12:
                ret = templatePaths[11];
                break;
            case R.drawable.collagenew3_13:
                ret = templatePaths[12];
                break;
            case R.drawable.collagenew3_14:
                ret = templatePaths[13];
                break;
            // Index 14 is the last filled slot, so the null entries 15 to 29 can never be returned
            // from this switch.
            case R.drawable.collagenew3_15:
                ret = templatePaths[14];
                break;
        }
        // Returns null for unmatched ids, exactly as getTemplatePoints does.
        return ret;
    }

}
