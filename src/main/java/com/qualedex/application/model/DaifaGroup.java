package com.qualedex.application.model;

/**
 * A page of dropshipping agents with the declaration and help text that come with the list.
 */
public class DaifaGroup extends Group<Daifa> {

    private String declaration;
    private String help;

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }
}
