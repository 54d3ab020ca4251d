/*
 * Receives the position of a tapped row from LinkClickListener.
 */
package dalriTix.controlCo.privacy;

public interface ItemClickListener {
    void onItemClick(int position);
}
