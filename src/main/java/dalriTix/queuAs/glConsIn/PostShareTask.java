package dalriTix.queuAs.glConsIn;

/** Tells the game, on the game activity's thread, that a share was posted. */
class PostShareTask implements Runnable {

  @Override
  public void run() {
    bitModelingGa.immutableModelingEnu();
  }
}
