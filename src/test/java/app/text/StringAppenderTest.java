/*
 * Checks each StringAppender helper on fixed inputs. One StringBuilder is passed through several
 * calls, so each later assertion includes the text appended before it.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringAppenderTest {
    @Test
    public void helpersReturnWhatTheirCommentsSay() {
        assertEquals(10f, StringAppender.mapRange(5, 2, 3, 1), 0f);
        assertEquals("a-null-b", StringAppender.joinWithObject("a-", null, "-b"));
        StringBuilder builder = StringAppender.startBuilder("x");
        // appendTwo writes into the builder and returns its text, so the builder already holds
        // "xyz" when appendFour adds to it.
        assertEquals("xyz", StringAppender.appendTwo(builder, "y", "z"));
        StringAppender.appendFour(builder, "1", "2", "3", "4");
        assertEquals("xyz1234", builder.toString());
        assertEquals("ab", StringAppender.concatTwo("a", "b"));
        assertEquals("abc", StringAppender.concatThree("a", "b", "c"));
        assertEquals("xyz1234abc", StringAppender.appendThree(builder, "a", "b", "c"));
    }
}
