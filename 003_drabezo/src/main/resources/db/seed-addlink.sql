-- Module code generator wizard (developer tool): one link per step.
INSERT INTO link (code, class_forname, page, label, description, icon, is_user, purposes) VALUES
('ADL', 'com.drabezo.action.link.AddLinkAction', 'link/addLink.jsp', 'Add Module', 'Code generator: pick a DTO and its controls', 'fa-wand-magic-sparkles', 0, 'NON-AUD'),
('ADL1', 'com.drabezo.action.link.AddLinkCheckDTOFieldsSubmitAction', 'link/addLink.jsp', 'Check DTO Fields', 'Lists the private fields of the DTO', 'fa-list-check', 0, 'NON-AUD'),
('ADL2', 'com.drabezo.action.link.AddLinkSubmitAction', 'link/addLinkSubmit.jsp', 'Generate Module', 'Shows the generated source of the module', 'fa-code', 0, 'NON-AUD'),
('ADL3', 'com.drabezo.action.link.AddLinkConfirmAction', 'link/addLinkConfirm.jsp', 'Save Module', 'Writes the generated source files', 'fa-floppy-disk', 0, 'NON-AUD');
