package captions;

/* Stand-in for the ads SDK's copy of a subtitle cue builder (ads are not rebuilt): the fields MiscHelpers resets. */
public class TextHolder {
    public CharSequence text;
    public float maxSize;
    public int maxLines;
}
