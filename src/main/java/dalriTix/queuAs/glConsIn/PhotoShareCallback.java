package dalriTix.queuAs.glConsIn;

/** The answer of the Facebook photo dialog, handed on as FacebookShareCallback does. */
class PhotoShareCallback extends FacebookShareCallback {
}
