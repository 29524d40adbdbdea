package app.sketch.icons;

import com.pridavia.sketchphotomaker.pencilsketch.artisis.R;

public class DrawableMapper {
    /**
     * Maps a filter id to its preview drawable. Ids 0 to 5 use pic_eff images in a shuffled order,
     * 6 to 22 use filter images with gaps in their numbering, and any other id falls back to
     * filter_2, the same image as id 6.
     */
    public static int getDrawableId(int filterId) {
        switch (filterId) {
            case 0:
                return R.drawable.pic_eff_6;
            case 1:
                return R.drawable.pic_eff_1;
            case 2:
                return R.drawable.pic_eff_0;
            case 3:
                return R.drawable.pic_eff_3;
            case 4:
                return R.drawable.pic_eff_4;
            case 5:
                return R.drawable.pic_eff_2;
            case 6:
                return R.drawable.filter_2;
            case 7:
                return R.drawable.filter_3;
            case 8:
                return R.drawable.filter_4;
            case 9:
                return R.drawable.filter_6;
            case 10:
                return R.drawable.filter_7;
            case 11:
                return R.drawable.filter_8;
            case 12:
                return R.drawable.filter_13;
            case 13:
                return R.drawable.filter_14;
            case 14:
                return R.drawable.filter_15;
            case 15:
                return R.drawable.filter_16;
            case 16:
                return R.drawable.filter_17;
            case 17:
                return R.drawable.filter_21;
            case 18:
                return R.drawable.filter_22;
            case 19:
                return R.drawable.filter_23;
            case 20:
                return R.drawable.filter_24;
            case 21:
                return R.drawable.filter_25;
            case 22:
                return R.drawable.filter_26;
            default:
                return R.drawable.filter_2;
        }
    }
}
