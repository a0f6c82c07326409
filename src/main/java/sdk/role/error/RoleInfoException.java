/*
 * Checked exception thrown by GameSdk.submitRoleInfo when required role data is missing.
 */
package sdk.role.error;

public class RoleInfoException extends Exception {
    public RoleInfoException() {
    }

    public RoleInfoException(String detailInfo) {
        super(detailInfo);
    }
}
