/*
 * Groups a Stamp, Sample, Range, Config, two flags and two strings; clone() is Object's shallow
 * copy, so clones share those referenced objects.
 */
package media;

import config.Config;

public final class Session implements Cloneable {

    public Stamp stamp;
    public boolean ready;
    public boolean enabled;
    public Config config;
    public Sample sample;
    public Range range;
    public String name;
    public String tag;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
