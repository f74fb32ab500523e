// Stand-in for the analytics SDK's agreement body, built from the sender, key and timestamp (off the job path).
package analytics;

public class AgreementBody {
    public AgreementBody(AgreementSender sender, String key, long timestamp) {
    }
}
