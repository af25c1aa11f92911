/*
 * Picks one of eight styling resources at random for decorative backgrounds: getRandomBg returns a
 * color resource id from colors, and getRandomBgDrawable returns a drawable resource id from
 * drawables. Both arrays hold resource ids, not ARGB values or Drawable objects, so callers must
 * resolve the result through a Context.
 */
package com.torrivio.user.projectutils;

import com.torrivio.user.R;

import java.util.Random;

public class Common {

    static int[] colors = {
            R.color.symptom_color1, R.color.symptom_color2, R.color.symptom_color3,
            R.color.symptom_color4, R.color.symptom_color5, R.color.symptom_color6,
            R.color.symptom_color7, R.color.symptom_color8
    };

    static int[] drawables = {
            R.drawable.shape_circle_image1, R.drawable.shape_circle_image2, R.drawable.shape_circle_image3,
            R.drawable.shape_circle_image4, R.drawable.shape_circle_image5, R.drawable.shape_circle_image6,
            R.drawable.shape_circle_image7, R.drawable.shape_circle_image8
    };

    public static  int getRandomBg(){
        // nextInt(8) yields 0 to 7; after the increment iRad is 1 to 8, and the switch maps it to
        // colors[iRad - 1], so a roll of 0 returns colors[0] and a roll of 7 returns colors[7].
        int iRad = new Random().nextInt(8);
        iRad++;

        switch (iRad){

            case 1:
                return colors[0];
            case 2:
                return colors[1];
            case 3:
                return colors[2];
            case 4:
                return colors[3];
            case 5:
                return colors[4];
            case 6:
                return colors[5];
            case 7:
                return colors[6];
            case 8:
                return colors[7];

        }

        // Java needs a return after the switch; with iRad limited to 1 to 8, one of the cases
        // above always returns first.
        return colors[0];
    }

    /**
     * Returns a drawable resource id picked uniformly, with the same 1-to-8 mapping as getRandomBg.
     */
    public static int getRandomBgDrawable(){
        int iRad = new Random().nextInt(8);
        iRad++;

        switch (iRad){

            case 1:
                return drawables[0];
            case 2:
                return drawables[1];
            case 3:
                return drawables[2];
            case 4:
                return drawables[3];
            case 5:
                return drawables[4];
            case 6:
                return drawables[5];
            case 7:
                return drawables[6];
            case 8:
                return drawables[7];

        }

        return drawables[0];
    }


}
