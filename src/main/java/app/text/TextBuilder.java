/*
 * Wraps one StringBuilder seeded with the start text; append adds to it and returns the same
 * object, so of("a").append("b").append("c").toString() gives "abc".
 */
package app.text;

/**
 * Builds a string from parts.
 */
public class TextBuilder {

    public final StringBuilder builder;

    public TextBuilder(String start) {
        this.builder = new StringBuilder(start);
    }

    public static TextBuilder of(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(String part) {
        builder.append(part);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
