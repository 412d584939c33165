/*
 * Groups a client identifier and a state with one DummyPersona and a list of DummyCuentas in a
 * mutable bean. As in DummyPersona, Jackson skips the links list.
 */
package cc.viridian.provider.corebank.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class DummyProducts {

    private String clienteId;
    private String estado;
    private DummyPersona persona;
    private List<DummyCuentas> cuentas;
    /**
     * accountsSize is a separate String and is never computed from cuentas, so nothing keeps the
     * two in step. A caller that changes the list must update this value too.
     */
    private String accountsSize;

    // The links inside a resource
    @JsonIgnore
    private List<String> links;

    public String getClienteId() {
        return clienteId;
    }

    public void setClienteId(String clienteId) {
        this.clienteId = clienteId;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public DummyPersona getPersona() {
        return persona;
    }

    public void setPersona(DummyPersona persona) {
        this.persona = persona;
    }

    public List<DummyCuentas> getCuentas() {
        return cuentas;
    }

    public void setCuentas(List<DummyCuentas> cuentas) {
        this.cuentas = cuentas;
    }

    public String getAccountsSize() {
        return accountsSize;
    }

    public void setAccountsSize(String accountsSize) {
        this.accountsSize = accountsSize;
    }

    public List<String> getLinks() {
        return links;
    }

    public void setLinks(List<String> links) {
        this.links = links;
    }

    @Override
    public String toString() {
        // The nested persona and cuentas are printed through their own toString, so the output
        // contains the full DummyPersona text, and a null prints as null.
        return "DummyProducts{" +
                "clienteId='" + clienteId + '\'' +
                ", estado='" + estado + '\'' +
                ", persona=" + persona +
                ", cuentas=" + cuentas +
                ", accountsSize='" + accountsSize + '\'' +
                ", links=" + links +
                '}';
    }

}
