/*
 * Lombok-generated bean carrying a rendered statement as raw bytes with its MIME type and
 * filename, plus recipient, title, account and attempt count.
 */
package cc.viridian.provider.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class StatementDocument
{
    private byte[] document;
    private String mimetype;
    private String recipientAccount;
    private String recipientName;
    private String title;
    private String filename;
    private String account;
    private Integer attemptNumber;
}
