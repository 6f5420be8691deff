package paths;

/* Stand-in for the path type named by MiscHelpers's abstract q(); nothing in the app implements or calls it. */
public class PathHolder {
}
