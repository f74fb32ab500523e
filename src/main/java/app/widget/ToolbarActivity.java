package app.widget;

import app.base.BaseActivity;

/**
 * Base of the screens whose action bar the activity sets up itself (dashboard, about).
 */
public class ToolbarActivity extends BaseActivity {
}
