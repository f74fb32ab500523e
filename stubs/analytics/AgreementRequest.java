// Stand-in for the analytics SDK's agreement request, run on its executor (off the job path).
package analytics;

public class AgreementRequest {
    public AgreementRequest(String tid, String key, long timestamp, AgreementBody body) {
    }
}
