package unnamed;

/**
 * Crop ratios, in the order of the crop screens' option buttons. A ratio of 0 keeps the whole
 * picture; CUSTOM is the option labelled 7:5 (icon c7_5).
 */
public enum CropMode {
    FREE(0, 0), FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16),
    RATIO_16_9(16, 9), CUSTOM(7, 5), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1);

    public final int ratioX;
    public final int ratioY;

    CropMode(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }
}
