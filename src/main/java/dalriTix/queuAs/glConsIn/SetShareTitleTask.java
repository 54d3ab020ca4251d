package dalriTix.queuAs.glConsIn;

/** Sets the title that is shared. */
class SetShareTitleTask implements Runnable {

  private final String title;

  SetShareTitleTask(String title) {
    this.title = title;
  }

  @Override
  public void run() {
    bitModelingGa.shareTitle = title;
  }
}
