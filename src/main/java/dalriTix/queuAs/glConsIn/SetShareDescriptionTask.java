/*
 * Stores the description in the static field of bitModelingGa that later shares read; when several
 * run, the last one wins.
 */
package dalriTix.queuAs.glConsIn;

/** Sets the description that is shared. */
class SetShareDescriptionTask implements Runnable {

  private final String description;

  SetShareDescriptionTask(String description) {
    this.description = description;
  }

  @Override
  public void run() {
    bitModelingGa.shareDescription = description;
  }
}
