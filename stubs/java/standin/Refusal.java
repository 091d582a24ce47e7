// Stand-in for the app's backend: a business error answered as {"code":..,"desc":..}.
package standin;

/** Thrown by a handler to answer a non-"1000" code with a (Chinese, user-facing) desc. */
public class Refusal extends RuntimeException {

    private final String code;

    public Refusal(String desc) {
        this(Reply.FAILED, desc);
    }

    public Refusal(String code, String desc) {
        super(desc);
        this.code = code;
    }

    public Reply reply() {
        return Reply.fail(code, getMessage());
    }
}
