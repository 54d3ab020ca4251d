package dalriTix.queuAs.glConsIn;

/** Sets the image (a web address, an asset or a local file) that is shared. */
class SetShareImageTask implements Runnable {

  private final String imagePath;

  SetShareImageTask(String imagePath) {
    this.imagePath = imagePath;
  }

  @Override
  public void run() {
    bitModelingGa.sharePhotoPath = imagePath;
  }
}
