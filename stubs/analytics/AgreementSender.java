// Stand-in for the analytics SDK's agreement sender: its configuration, terminal id and status (off the job path).
package analytics;

import android.app.Application;

public class AgreementSender {
    public AnalyticsConfig config;
    public String terminalId;
    public int status;

    public AgreementSender(Application application, AnalyticsConfig config) {
    }
}
