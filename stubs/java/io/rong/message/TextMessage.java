// Stand-in for RongCloud's TextMessage: a text body with an optional extra string.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Keeps the text fixed by obtain and a settable extra, and toString gives that text.
 */
public class TextMessage extends MessageContent {

    private final String content;
    private String extra;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return content;
    }
}
