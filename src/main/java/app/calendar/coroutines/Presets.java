/*
 * Four fixed h0.a_2 values, each built from an integer constant, false and one
 * ComposableIconContent entry; MultiScreenLambda label 8 calls f on objects of this type.
 */
package app.calendar.coroutines;

public abstract class Presets {
    public static final h0.a_2 presetOne = new h0.a_2(-1654646419, false, ComposableIconContent.menuIconContent);
    public static final h0.a_2 presetTwo = new h0.a_2(-1793896894, false, ComposableIconContent.syncIconContent);
    public static final h0.a_2 presetThree = new h0.a_2(-777790869, false, ComposableIconContent.calendarIconContent);
    public static final h0.a_2 presetFour = new h0.a_2(-1120417121, false, ComposableIconContent.errorIconContent);
}
