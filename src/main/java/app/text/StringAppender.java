/*
 * Static string helpers. Some concatenate their arguments; the rest append to a builder supplied
 * by the caller. Those builder methods change that builder and return or log its whole contents,
 * not just the newly appended part.
 */
package app.text;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

@SuppressWarnings("unused")
public class StringAppender {

    /**
     * Shifts value by origin, scales it, then adds offset: value 5, origin 2, scale 3 and offset 1
     * give (5-2)*3+1 = 10.
     */
    public static float mapRange(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.label());
        return builder.toString();
    }

    /**
     * Logs the builder's full contents at warning level under tag, including anything appended
     * before this call.
     */
    public static void appendAndWarn(StringBuilder builder, String first, String second, String third, String tag) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        Log.w(tag, builder.toString());
    }

    public static String joinWithObject(String prefix, Fragment fragment, String suffix) {
        // fragment is concatenated through its toString; a null gives "null".
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * If the builder already holds "a", appending "b" and "c" returns "abc".
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * The parser's position description comes first, then suffix.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Starts a new builder, so no shared builder is touched.
     */
    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Unlike the other append helpers, this one returns nothing; callers read the builder
     * themselves.
     */
    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

}
