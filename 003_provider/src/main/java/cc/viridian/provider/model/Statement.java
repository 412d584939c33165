package cc.viridian.provider.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * An account statement: its header and its movements.
 */
@Getter
@Setter
@ToString
public class Statement
{
    private StatementHeader header;
    private List<StatementDetail> details;
}
