package com.velveria.oc.m01.view.widget;

/**
 * The share sheet of a link: its channels and, with the tab shown, the poster and post entries.
 */
public class ShareDialog extends OperationDialogFragment {

    public static class ShareDialogParams {
        String url;

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public void setParams(ShareDialogParams params) {
        OperationParams operationParams = new OperationParams();
        operationParams.url = params.url;
        setParams(operationParams);
    }

    public void setShowTab(boolean showTab) {
        setOperation(showTab ? Operation.SHAREANDOPERATION : Operation.SHARE, null);
    }
}
