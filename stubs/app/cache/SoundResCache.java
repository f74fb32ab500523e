// Stand-in for Material's button focus region holder merged into the app (off the job path).
package app.cache;

public class SoundResCache {
    public Object entries;
    public Object view;
}
