package callMemo.hooSubsRefactoring.devRegisterPair;

/**
 * The game activity as the ad layer and analytics see it: tasks run on the game thread.
 */
public class GameTaskActivity extends HostActivity {

  public void runTask(Runnable task) {
    post(task);
  }

  /** Nothing to prepare: the game's stored values live in the engine's preferences (tagAssert). */
  public static void prepare() {
  }
}
