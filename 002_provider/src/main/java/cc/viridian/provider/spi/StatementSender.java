/*
 * Service-provider contract for statement senders: setProperties receives the config-server map,
 * and sendStatement delivers one document and reports the outcome.
 */
package cc.viridian.provider.spi;

import cc.viridian.provider.exception.ConfigServerException;
import cc.viridian.provider.model.StatementDocument;
import cc.viridian.provider.payload.SendStatementResponse;

import java.util.HashMap;

public interface StatementSender
{
    void setProperties(HashMap<String,Object> properties) throws ConfigServerException;
    SendStatementResponse sendStatement(StatementDocument statementDocument);
}
