package dalriTix.controlCo.parenthesesPrintAudio;

/**
 * One ad name in a weighted list: its weight and how often it was shown. Sorting puts first the
 * entry whose share of the weight most exceeds its share of the shows, so shows follow the
 * weights over time.
 */
public class AdInfo implements Comparable<AdInfo> {
    private final String adName;
    private int weight;
    private int shown;
    private double totalWeight;
    private double totalShown;

    public AdInfo(String adName, int weight) {
        this.adName = adName;
        this.weight = weight;
    }

    public String getAdName() {
        return adName;
    }

    /** The registry key: the ad name. */
    public String getAdId() {
        return adName;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /** Forgets the shows. */
    public void refresh() {
        shown = 0;
    }

    /** An entry at the default weight of enableAdWeight. */
    public boolean isDefaultWeight() {
        return weight == AdProtocolBase.defaultWeight;
    }

    public double getShownCount() {
        return shown;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTotalShown(double totalShown) {
        this.totalShown = totalShown;
    }

    public void recordShown() {
        shown++;
    }

    private double deficit() {
        double weightShare = totalWeight > 0 ? (isDefaultWeight() ? AdProtocolBase.defaultWeight : weight) / totalWeight : 0;
        double showShare = totalShown > 0 ? shown / totalShown : 0;
        return weightShare - showShare;
    }

    @Override
    public int compareTo(AdInfo other) {
        return Double.compare(other.deficit(), deficit());
    }

    @Override
    public String toString() {
        return "AdInfo{" + adName + ", weight=" + weight + ", shown=" + shown + "}";
    }
}
