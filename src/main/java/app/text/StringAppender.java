package app.text;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * Builder helpers append to the builder passed in, and returned strings include anything already
 * in it.
 */
@SuppressWarnings("unused")
public class StringAppender {

    /**
     * Linear mapping: (5 - 2) * 3 + 1 gives 10.
     */
    public static float mapRange(float mouseScale, float origin, float matrixRelativeX, float viewWidth) {
        return (mouseScale - origin) * matrixRelativeX + viewWidth;
    }

    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.label());
        return builder.toString();
    }

    /**
     * The warning logs the whole builder, earlier contents included, not just the three new
     * strings.
     */
    public static void appendAndWarn(StringBuilder builder, String s, String text, String str, String tag) {
        builder.append(s);
        builder.append(text);
        builder.append(str);
        Log.w(tag, builder.toString());
    }

    public static String joinWithObject(String s, Fragment discreteHandle, String text) {
        // discreteHandle is concatenated through its toString; a null gives "null".
        return s + discreteHandle + text;
    }

    public static String concatTwo(String paramName, String s) {
        return paramName + s;
    }

    public static String concatThree(String s, String strB, String str) {
        return s + strB + str;
    }

    public static String appendTwo(StringBuilder builder, String s, String text) {
        builder.append(s);
        builder.append(text);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String result, String s, String data) {
        builder.append(result);
        builder.append(s);
        builder.append(data);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser xml, StringBuilder builder, String description) {
        builder.append(xml.getPositionDescription());
        builder.append(description);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Returns nothing, so callers must read the builder themselves.
     */
    public static void appendFour(StringBuilder builder, String text, String fillColor, String transform, String xIndexName) {
        builder.append(text);
        builder.append(fillColor);
        builder.append(transform);
        builder.append(xIndexName);
    }

}
