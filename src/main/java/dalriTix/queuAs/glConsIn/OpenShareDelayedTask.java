package dalriTix.queuAs.glConsIn;

/** Opens the share board built by OpenShareTask. */
class OpenShareDelayedTask implements Runnable {

  @Override
  public void run() {
    if (bitModelingGa.shareAction != null) {
      bitModelingGa.shareAction.open();
    }
  }
}
