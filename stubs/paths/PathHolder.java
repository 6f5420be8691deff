package paths;

/* Stand-in for the path type named by c_2's abstract q(); nothing in the app implements or calls it. */
public class PathHolder {
}
