package com.sylatra.photo.collage.maker.pictures.art;

/** The sticker groups of the sticker dialog and the text dialog's colour palette. */
public class StickerData {
    // emoji
    public static final int[] firstStickerGroup = {R.drawable.sticker_emoji_1, R.drawable.sticker_emoji_2, R.drawable.sticker_emoji_3, R.drawable.sticker_emoji_4};
    // snap
    public static final int[] secondStickerGroup = {R.drawable.sticker_snap_1, R.drawable.sticker_snap_2, R.drawable.sticker_snap_3, R.drawable.sticker_snap_4};
    // love
    public static final int[] thirdStickerGroup = {R.drawable.sticker_love_1, R.drawable.sticker_love_2, R.drawable.sticker_love_3, R.drawable.sticker_love_4};
    // emoticons
    public static final int[] fourthStickerGroup = {R.drawable.sticker_emoticons_1, R.drawable.sticker_emoticons_2, R.drawable.sticker_emoticons_3, R.drawable.sticker_emoticons_4};
    // food
    public static final int[] fifthStickerGroup = {R.drawable.sticker_food_1, R.drawable.sticker_food_2, R.drawable.sticker_food_3, R.drawable.sticker_food_4};
    // flower
    public static final int[] sixthStickerGroup = {R.drawable.sticker_flower_1, R.drawable.sticker_flower_2, R.drawable.sticker_flower_3, R.drawable.sticker_flower_4};
    // hand
    public static final int[] seventhStickerGroup = {R.drawable.sticker_hand_1, R.drawable.sticker_hand_2, R.drawable.sticker_hand_3, R.drawable.sticker_hand_4};
    // comic
    public static final int[] eighthStickerGroup = {R.drawable.sticker_comic_1, R.drawable.sticker_comic_2, R.drawable.sticker_comic_3, R.drawable.sticker_comic_4};
    // vector
    public static final int[] ninthStickerGroup = {R.drawable.sticker_vector_1, R.drawable.sticker_vector_2, R.drawable.sticker_vector_3, R.drawable.sticker_vector_4};
    // flag
    public static final int[] tenthStickerGroup = {R.drawable.sticker_flag_1, R.drawable.sticker_flag_2, R.drawable.sticker_flag_3, R.drawable.sticker_flag_4};
    // extra
    public static final int[] eleventhStickerGroup = {R.drawable.sticker_extra_1, R.drawable.sticker_extra_2, R.drawable.sticker_extra_3, R.drawable.sticker_extra_4};

    /** The group the sticker dialog opens with. */
    public static final int[] stickers = firstStickerGroup;

    /** Text and letter-background colours: the first cell opens the colour picker, #f2f1f0 the background picker. */
    public static final int[] colors = {0xFF123123, 0xFFF2F1F0, 0xFFFFFFFF, 0xFF000000, 0xFF808080, 0xFFF31919,
            0xFFFF8800, 0xFFFFEB3B, 0xFF8BC34A, 0xFF4CAF50, 0xFF009688, 0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5,
            0xFF673AB7, 0xFF9C27B0, 0xFFE91E63, 0xFF795548};
}
