/*
 * Each instance is an immutable record of one set of wireframe measurements. It holds a total
 * time, a time and a count for each of general drawables, texts and canvases, and counts of
 * windows and canvas skeletons. equals, hashCode and toString all cover the same nine fields in
 * constructor order, so two instances with equal values compare, hash and print identically.
 */
package wireframe.stats;

public final class WireframeStats {
    public final float canvasTime;
    public final float totalTime;
    public final float textsTime;
    public final int generalDrawablesCount;
    public final int windowCount;
    public final float generalDrawablesTime;
    public final int textsCount;
    public final int canvasCount;
    public final int canvasSkeletonsCount;

    /**
     * Parameters arrive in a different order from the field declarations. Fields are assigned by
     * name, so this parameter order is the one callers must follow.
     */
    public WireframeStats(float totalTime, int windowCount, float generalDrawablesTime, int generalDrawablesCount,
                          float textsTime, int textsCount, float canvasTime, int canvasCount, int canvasSkeletonsCount) {
        this.totalTime = totalTime;
        this.windowCount = windowCount;
        this.generalDrawablesTime = generalDrawablesTime;
        this.generalDrawablesCount = generalDrawablesCount;
        this.textsTime = textsTime;
        this.textsCount = textsCount;
        this.canvasTime = canvasTime;
        this.canvasCount = canvasCount;
        this.canvasSkeletonsCount = canvasSkeletonsCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WireframeStats)) return false;
        WireframeStats that = (WireframeStats) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. That keeps equals
        // consistent with Float.hashCode below.
        return Float.compare(totalTime, that.totalTime) == 0
            && windowCount == that.windowCount
            && Float.compare(generalDrawablesTime, that.generalDrawablesTime) == 0
            && generalDrawablesCount == that.generalDrawablesCount
            && Float.compare(textsTime, that.textsTime) == 0
            && textsCount == that.textsCount
            && Float.compare(canvasTime, that.canvasTime) == 0
            && canvasCount == that.canvasCount
            && canvasSkeletonsCount == that.canvasSkeletonsCount;
    }

    @Override
    public int hashCode() {
        // The fields are folded with multiplier 31 in constructor order, and int overflow wraps
        // silently. For example, all fields zero give 0 at every step, since Float.hashCode(0.0f)
        // is 0.
        int result = Float.hashCode(totalTime);
        result = 31 * result + windowCount;
        result = 31 * result + Float.hashCode(generalDrawablesTime);
        result = 31 * result + generalDrawablesCount;
        result = 31 * result + Float.hashCode(textsTime);
        result = 31 * result + textsCount;
        result = 31 * result + Float.hashCode(canvasTime);
        result = 31 * result + canvasCount;
        result = 31 * result + canvasSkeletonsCount;
        return result;
    }

    @Override
    public String toString() {
        // The output reads like WireframeStats(totalTime=1.5, windowCount=2, …), with floats
        // printed by StringBuilder.append(float).
        StringBuilder sb = new StringBuilder();
        sb.append("WireframeStats(totalTime=");
        sb.append(totalTime);
        sb.append(", windowCount=");
        sb.append(windowCount);
        sb.append(", generalDrawablesTime=");
        sb.append(generalDrawablesTime);
        sb.append(", generalDrawablesCount=");
        sb.append(generalDrawablesCount);
        sb.append(", textsTime=");
        sb.append(textsTime);
        sb.append(", textsCount=");
        sb.append(textsCount);
        sb.append(", canvasTime=");
        sb.append(canvasTime);
        sb.append(", canvasCount=");
        sb.append(canvasCount);
        sb.append(", canvasSkeletonsCount=");
        sb.append(canvasSkeletonsCount);
        sb.append(')');
        return sb.toString();
    }
}
