/*
 * Reads a named file from the application's assets as one string for use as mock response data,
 * and returns an empty string if opening or reading throws.
 */
package appframe.fortest;

import appframe.utils.IOUtils;
import appframe.utils.LogUtils;

import com.torrivio.user.app.MyApplication;

public class MockDataGenerator {
    public static String getMockDataFromJsonFile(String jsonFile) {
        LogUtils.d("getMockDataFromJsonFile");
        try {
            return IOUtils.toString(MyApplication.getInstance().getAssets().open(jsonFile));
        } catch (Exception e) {
            LogUtils.d("getMockDataFromJsonFile IOException");
            e.printStackTrace();
            return "";
        }
    }
}
