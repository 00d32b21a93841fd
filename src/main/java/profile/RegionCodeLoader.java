/*
 * Reads every line of the regioncode_en.txt asset as UTF-8. It keeps the full list in regionLines
 * and puts each line that splits into exactly two parts into the code map. The input string is
 * ignored and an empty string is returned, so this fits as a mapping step in a reactive chain.
 */
package profile;

import android.content.Context;

import com.lanreto.livechat.MiApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import io.reactivex.functions.Function;

/** Reads the "code|name" lines of the region asset into {@link CountryNames}. */
public final class RegionCodeLoader implements Function<String, Object> {
    @Override
    public final Object apply(String str) throws Exception {
        System.currentTimeMillis();
        // Uses the application instance, so the loader needs no caller context.
        Context context = MiApp.instance;
        ArrayList<String> arrayList = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("regioncode_en.txt"), "UTF-8"));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                arrayList.add(readLine);
            }
        } catch (IOException e) {
            // A read error is only printed, and the lines read before it are still stored.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        CountryNames.regionLines = arrayList;
        for (String line : CountryNames.regionLines) {
            String[] parts = line.split("\\|");
            // Lines with no bar, or with more than one, are skipped, and a repeated code keeps the
            // later name. Keys are stored as written, while getCountryName looks them up
            // upper-cased.
            if (parts.length == 2) {
                CountryNames.countryNamesByCode.put(parts[0], parts[1]);
            }
        }
        System.currentTimeMillis();
        CountryNames.regionLines.size();
        return "";
    }
}
