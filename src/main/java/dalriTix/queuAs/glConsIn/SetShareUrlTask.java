package dalriTix.queuAs.glConsIn;

/** Sets the link that is shared. */
class SetShareUrlTask implements Runnable {

  private final String url;

  SetShareUrlTask(String url) {
    this.url = url;
  }

  @Override
  public void run() {
    bitModelingGa.shareUrl = url;
  }
}
