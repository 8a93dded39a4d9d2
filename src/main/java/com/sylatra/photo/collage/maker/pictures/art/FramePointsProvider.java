package com.sylatra.photo.collage.maker.pictures.art;

// Editor 5's frames (the ones its template picker shows), its textures and the slots of each frame,
// in the 600x600 space of the frame drawables, like CollageFrames2.
public class FramePointsProvider {
    /**
     * getPaths returns framePaths[i] for the frame at frameIds[i], so the two arrays must stay in
     * the same order. Adding a frame here means adding its slot list at the same index in
     * framePaths.
     */
    public static final int[] frameIds = DrawableIds.firstDrawableIds;
    public static int[] backgroundIds = CollageFrames2.textureIds;
    // Slot polygons of each frame, in frameIds' order; each polygon ends on its first corner.
    public static final float[][][][] framePaths = {
            {rect(0, 0, 300, 600), rect(300, 0, 600, 600)},
            {rect(0, 0, 600, 300), rect(0, 300, 600, 600)},
            {rect(0, 0, 200, 600), rect(200, 0, 400, 600), rect(400, 0, 600, 600)},
            {rect(0, 0, 600, 200), rect(0, 200, 600, 400), rect(0, 400, 600, 600)},
            {rect(0, 0, 300, 300), rect(300, 0, 600, 300), rect(0, 300, 300, 600), rect(300, 300, 600, 600)},
            {rect(0, 0, 300, 600), rect(300, 0, 600, 300), rect(300, 300, 600, 600)},
            {rect(0, 0, 600, 300), rect(0, 300, 300, 600), rect(300, 300, 600, 600)},
            {{{0, 0}, {600, 0}, {0, 600}, {0, 0}}, {{600, 0}, {600, 600}, {0, 600}, {600, 0}}},
            {{{0, 0}, {250, 0}, {150, 600}, {0, 600}, {0, 0}}, {{250, 0}, {450, 0}, {350, 600}, {150, 600}, {250, 0}},
                    {{450, 0}, {600, 0}, {600, 600}, {350, 600}, {450, 0}}},
            {{{0, 0}, {400, 0}, {200, 600}, {0, 600}, {0, 0}}, {{400, 0}, {600, 0}, {600, 600}, {200, 600}, {400, 0}}},
            {rect(0, 0, 150, 600), rect(150, 0, 300, 600), rect(300, 0, 450, 600), rect(450, 0, 600, 600)},
            {rect(0, 0, 600, 400), rect(0, 400, 200, 600), rect(200, 400, 400, 600), rect(400, 400, 600, 600)},
            {rect(0, 0, 200, 300), rect(0, 300, 200, 600), rect(200, 0, 600, 600)},
            {rect(0, 0, 300, 200), rect(300, 0, 600, 200), rect(0, 200, 300, 400), rect(300, 200, 600, 400),
                    rect(0, 400, 300, 600), rect(300, 400, 600, 600)},
            {rect(0, 0, 200, 200), rect(200, 0, 400, 200), rect(400, 0, 600, 200), rect(0, 200, 200, 400),
                    rect(200, 200, 400, 400), rect(400, 200, 600, 400), rect(0, 400, 200, 600),
                    rect(200, 400, 400, 600), rect(400, 400, 600, 600)},
    };

    /**
     * Gives five corners clockwise from the top-left, with the last repeating the first. For
     * example, rect(0, 0, 300, 600) gives (0,0) (300,0) (300,600) (0,600) (0,0).
     */
    private static float[][] rect(float l, float t, float r, float b) {
        return new float[][]{{l, t}, {r, t}, {r, b}, {l, b}, {l, t}};
    }

    // The slot centres of a frame (the mean of each polygon's corners), slot k at [k]; null for another id.
    public final float[][] getCenters(int frameId) {
        float[][][] paths = getPaths(frameId);
        if (paths == null) return null;
        float[][] centers = new float[paths.length][2];
        for (int k = 0; k < paths.length; k++) {
            // The closing corner is left out so it isn't counted twice. rect(0, 0, 300, 600)
            // averages to (150, 300), and the triangle (0,0) (600,0) (0,600) averages to (200,
            // 200).
            int n = paths[k].length - 1;
            for (int i = 0; i < n; i++) {
                centers[k][0] += paths[k][i][0] / n;
                centers[k][1] += paths[k][i][1] / n;
            }
        }
        return centers;
    }

    /**
     * Returns the shared array itself, not a copy. If an id appears twice, the first match wins;
     * an unknown id gives null.
     */
    public static float[][][] getPaths(int frameId) {
        for (int i = 0; i < frameIds.length; i++)
            if (frameIds[i] == frameId) return framePaths[i];
        return null;
    }
}
