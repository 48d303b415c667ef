package com.sydenex.android.cep.base.infrastructure.common;

import android.content.Context;

import com.sydenex.android.cep.R;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Profanity filter class.
 * Loads two word lists: equals and regex.
 * Equals word list holds plain profane words.
 * Regex word list holds case-insensitive regular expressions.
 */

public class ProfanityFilter {
    public List<String> equalWords;
    public List<Pattern> regexPatterns;
    public boolean loadFailed;

    /**
     * Class ctor.
     * Loads the predefined word lists from raw resources using context.
     *
     * @param context Context instance.
     */
    public ProfanityFilter(Context context){
        equalWords = new ArrayList<>();
        regexPatterns = new ArrayList<>();
        loadFailed = false;

        LogUtil.i("Initializing profanity filter");

        // load equal profane words list
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.profanity_equals)) {
            // The reader uses the platform default charset, UTF-8 on Android.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String line;

            while ((line = bufferedReader.readLine()) != null) {
                // Each line becomes one entry as-is: it is not trimmed or case-folded, and blank
                // lines are kept.
                equalWords.add(line);
            }

            LogUtil.i("Equal profane words list loaded");
        } catch (IOException ex) {
            // One list failing does not stop the other from loading. Entries read before the
            // failure stay in the list.
            loadFailed = true;
            LogUtil.e(ex);
        }

        // load regex profane words patterns
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.profanity_regex)) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String line;

            while ((line = bufferedReader.readLine()) != null) {
                // A line that is not a valid regex throws PatternSyntaxException, which the
                // IOException catch does not handle.
                regexPatterns.add(Pattern.compile(line, Pattern.CASE_INSENSITIVE));
            }

            LogUtil.i("Regex profane words list loaded");
        } catch (IOException ex) {
            loadFailed = true;
            LogUtil.e(ex);
        }
    }
}
