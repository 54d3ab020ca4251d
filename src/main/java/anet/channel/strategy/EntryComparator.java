/*
 * Sorts entries ascending by score plus entry priority, then by bare score, then by protocol
 * priority; each entry must already have a score in the owner's table.
 */
package anet.channel.strategy;

import java.util.Comparator;

class EntryComparator implements Comparator {
    final StrategyManager owner;

    EntryComparator(StrategyManager owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareEntries((ConnEntry) o1, (ConnEntry) o2);
    }

    public int compareEntries(ConnEntry entry1, ConnEntry entry2) {
        EntryScore score1 = (EntryScore) owner.scores.get(entry1.hashKey());
        EntryScore score2 = (EntryScore) owner.scores.get(entry2.hashKey());
        // Example: score 3 with priority 1 and score 4 with priority 0 both sum to 4, so bare
        // score 3 sorts first.
        int s1 = score1.getValue(), s2 = score2.getValue();
        int sort1 = s1 + entry1.priority;
        int sort2 = s2 + entry2.priority;
        if (sort1 != sort2) {
            return sort1 - sort2;
        }
        if (s1 != s2) {
            return s1 - s2;
        }
        return entry1.protocol.priority - entry2.protocol.priority;
    }
}
