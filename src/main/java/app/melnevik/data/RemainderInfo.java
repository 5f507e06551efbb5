/*
 * Immutable pair of an int repeat value and a long dateTime value, compared field by field, with a
 * hash derived from both.
 */
package app.melnevik.data;

public final class RemainderInfo {
    public final long dateTime;
    public final int repeat;

    /**
     * The constructor takes repeat first, the reverse of the order the fields appear in toString.
     */
    public RemainderInfo(int repeat, long dateTime) {
        this.dateTime = dateTime;
        this.repeat = repeat;
    }

    @Override
    public String toString() {
        return "RemainderInfo(dateTime=" + this.dateTime + ", repeat=" + this.repeat + ")";
    }

    @Override
    public int hashCode() {
        long dateTime = this.dateTime;
        // Long.hashCode folds the high and low 32 bits with XOR, giving d, and the result is d*31
        // + repeat.
        return ((Long.hashCode(dateTime) * 31) + this.repeat);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RemainderInfo))
            return false;
        RemainderInfo remainderInfo = (RemainderInfo) o;
        if (this.dateTime != remainderInfo.dateTime)
            return false;
        if (this.repeat != remainderInfo.repeat)
            return false;
        return true;
    }
}
